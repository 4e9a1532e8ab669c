package kz.talrevia.auth.api.domain.model
